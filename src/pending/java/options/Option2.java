/*
 * Describes one named option: a non-empty key, a default value, and an Updater that writes the key
 * bytes and a given value into a MessageDigest. Identity rests on the key alone, so two options
 * with the same key but different defaults or updaters are equal. The memory and disk factories
 * use a no-op updater, so their values never change a digest; only options built with of and a
 * real updater contribute to it.
 */
package options;

import java.security.MessageDigest;

import util.Preconditions;

public final class Option2<T> {
    private static final Option2.Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    private final T value;
    private final Option2.Updater<T> updater;
    private final String key;
    /**
     * Encoding of key made on first use by getKeyBytes. It is volatile so other threads see the
     * assigned array; two first calls that race simply encode the same bytes twice.
     */
    private volatile byte[] keyBytes;

    private Option2(String key, T value, Option2.Updater<T> updater) {
        // A null or empty key, or a null updater, is rejected when the option is built.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static <T> Option2<T> of(String key, T value, Option2.Updater<T> updater) {
        return new Option2(key, value, updater);
    }
    // 所有类型共用同一个空更新器
    private static <T> Option2.Updater<T> emptyUpdater() {
        return (Option2.Updater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public static <T> Option2<T> disk(String key) {
        // The default value is null and the updater does nothing, so this kind of option never
        // changes a digest.
        return new Option2(key, null, emptyUpdater());
    }

    public static <T> Option2<T> memory(String key, T value) {
        return new Option2(key, value, emptyUpdater());
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option2) {
            Option2<?> other = (Option2)o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    /**
     * The value passed in, not the stored default, is what reaches the updater.
     */
    public void update(T value, MessageDigest messageDigest) {
        this.updater.update(this.getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}

/*
 * Holds option values keyed by Option2 in an ArrayMapImpl; get falls back to the option's own
 * default when no value has been set. set and remove return this so calls can be chained. Equality
 * and hashing follow the stored map. updateDiskCacheKey lets each stored option write its key
 * bytes and value into the digest.
 */
package options;

import java.security.MessageDigest;

import util.ArrayMapImpl;

public final class Options implements Key {
    private final androidx.collection.a_2<Option2<?>, Object> values = new ArrayMapImpl<>();

    public Options() {
    }

    /**
     * The type parameter lets the stored Object be cast to the option's own type before the
     * option's updater receives it.
     */
    private static <T> void updateWith(Option2<T> option, Object value, MessageDigest messageDigest) {
        option.update((T) value, messageDigest);
    }

    public <T> T get(Option2<T> option) {
        // containsKey is checked instead of testing for null, so a null stored with set is
        // returned as it is rather than replaced by the option's default.
        return (T) (this.values.containsKey(option) ? this.values.get(option) : option.getValue());
    }

    public void putAll(Options options) {
        this.values.j(options.values);
    }

    public Options remove(Option2<?> option) {
        this.values.remove(option);
        return this;
    }

    public <T> Options set(Option2<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options)o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Goes through every index up to size(), passing the map's i and m results for that index
        // to updateWith.
        for(int i = 0; i < this.values.size(); ++i) {
            updateWith(this.values.i(i), this.values.m(i), messageDigest);
        }

    }
}

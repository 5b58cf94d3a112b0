/*
 * An Encoder of Resource values that also reports its EncodeStrategy for the given options.
 */
package options;

import com.bumptech.glide.load.EncodeStrategy;

import load.Resource;

public interface StrategyEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}

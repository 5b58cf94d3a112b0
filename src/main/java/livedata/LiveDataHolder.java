package livedata;

/**
 * Base of the plain state holders that a state view model keeps and hands to its LiveData
 * (SquareListHolder); it adds no members of its own.
 */
public class LiveDataHolder {
}

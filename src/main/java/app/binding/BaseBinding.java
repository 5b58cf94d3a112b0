/*
 * An empty abstract type implementing ViewBinding, with no members of its own.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBinding implements ViewBinding {
}

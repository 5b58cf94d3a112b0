/*
 * Holds a set of receiver resolvers plus one cache, which the storage manager creates once at
 * construction.
 */
package resolvers

import locking.StorageManager

class SamResolverHolder(
        storageManager: StorageManager,
        private val samWithReceiverResolvers: Iterable<SamWithReceiverResolver>
): SamWithReceiverResolver{
    private val resolverCache = storageManager.createCache()


}

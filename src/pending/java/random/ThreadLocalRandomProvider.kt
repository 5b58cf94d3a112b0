/*
 * Returns the calling thread's own ThreadLocalRandom as the provider's Random.
 */
package random

import app.util.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun getRandom(): Random = ThreadLocalRandom.current()
}

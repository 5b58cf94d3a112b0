package preference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.permission.GsonUtils
import com.rendazo.android.common.data.UserPreference
import com.rendazo.sscm.manager.user.UserManager
import com.tencent.mmkv.MMKV

/**
 * The user's home preferences (city, its location, the default home tab) kept on the device, and whether a user is
 * logged in. A saved preference is posted to [preferenceLiveData].
 */
object PreferenceStore {
    private const val KEY = "user_preference"
    private val preference = MutableLiveData<UserPreference?>()

    fun isLogin(): Boolean = UserManager.userLiveData.value != null

    fun getPreference(): UserPreference? =
        GsonUtils.parseClassSafely(MMKV.defaultMMKV().decodeString(KEY), UserPreference::class.java)

    fun userPreference(): UserPreference? = getPreference()

    fun preferenceLiveData(): LiveData<UserPreference?> = preference

    fun save(userPreference: UserPreference) {
        MMKV.defaultMMKV().encode(KEY, GsonUtils.toJson(userPreference))
        preference.postValue(userPreference)
    }
}

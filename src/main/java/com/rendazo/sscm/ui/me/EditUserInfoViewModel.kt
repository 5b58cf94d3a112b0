/*
 * Sends one user-profile field to the server and mirrors a successful change into the locally
 * cached user. Each update method launches a coroutine in viewModelScope. It wraps the field in a
 * one-key JSON object and sends its string form to updateUserInfo through
 * RetrofitUtil.requestForBaseResponse. Only a result code of 0 touches the cache. The result is
 * posted to the matching LiveData whether the request succeeded or not, so observers also see
 * failures.
 */
package com.rendazo.sscm.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class EditUserInfoViewModel : AppCommonViewModel() {

    val nameResult = MutableLiveData<Result2.Success<Boolean>>()

    val avatarResult = MutableLiveData<Result2.Success<Boolean>>()

    fun updateUserAvatar(avatar:String){
        viewModelScope.launch {
            val json = JSONObject()
            json.put("avatar", avatar)
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().updateUserInfo(json.toString())
            }
            if (result.code == 0) {
                val user = UserManager.userLiveData.value
                user?.let {
                    user.avatar = avatar
                    UserManager.attachUserData(user)
                }
            }
            avatarResult.postValue(result)
        }
    }

    fun updateUserName(nameKey: String, nameValue: String) {
        viewModelScope.launch {
            val json = JSONObject()
            // nameKey is used as the JSON key exactly as given, so it must be a field name the
            // server accepts, such as the username, introduction or realName keys passed by
            // EditUserNameActivity.
            json.put(nameKey, nameValue)
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().updateUserInfo(json.toString())
            }
            if (result.code == 0) {
                val user = UserManager.userLiveData.value
                user?.let {
                    // Only the nick name maps to the cached user's name
                    if (nameKey == "username") {
                        user.username = nameValue
                    }
                    UserManager.attachUserData(user)
                }
            }
            nameResult.postValue(result)
        }
    }

}

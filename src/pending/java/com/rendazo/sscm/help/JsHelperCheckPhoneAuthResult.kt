/*
 * Asks the app service's checkPhoneAuth endpoint about phone authorisation, passing the data
 * string unchanged.
 */
package com.rendazo.sscm.help

import com.rendazo.sscm.data.UserIsAuth
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse

suspend fun checkPhoneAuthResult(data: String): BaseResponse<UserIsAuth> {
    return HttpUtils.appService.checkPhoneAuth(data)
}

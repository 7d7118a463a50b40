/*
 * Holds OAuth client settings read from string resources when the object is first accessed.
 * AppGlobals.appContext must already be set, or the non-null assertions throw. authorizeUrl is a
 * relative authorize path whose query ends in an empty code_challenge, so callers must append the
 * encoded challenge.
 */
package com.elsavo.sdk.common

import app.global.AppGlobals

import com.angussystems.connect100peachtree.R

object AuthConstants{
    val clientId = AppGlobals.appContext!!.getString(R.string.client_id)
    val clientSecret = AppGlobals.appContext!!.getString(R.string.client_secret)
    val redirectUri = AppGlobals.appContext!!.getString(R.string.redirect_uri)
    val grantType = AppGlobals.appContext!!.getString(R.string.grant_type)
    val authGrantType = AppGlobals.appContext!!.getString(R.string.auth_grant_type)
    val scope=  AppGlobals.appContext!!.getString(R.string.scope)
    val codeChallengeMethod="SHA-256"
    val authorizeUrl="connect/authorize?client_id=$clientId&prompt=login&scope=$scope&response_type=code&code_challenge_method=S256&redirect_uri=$redirectUri&acr_values=sourceApp:${AppGlobals.appContext!!.getString(R.string.oauth_acr_param)}&code_challenge="
    enum class GRANT_TYPE{
        PASSWORD,
        REFRESH_TOKEN,
        CLIENT_CREDENTIALS
    }
}

/*
 * Carries notification details as ten nullable fields with no defaults, so every caller passes
 * each one.
 */
package com.elsavo.sdk.common.models.general

data class Notification(
    val username:String?,
    val businessName:String?,
    val type:String?,
    val pushCategory:String?,
    val businessSpaceName:String?,
    val communityName:String?,
    val communityAddress:String?,
    val postId:String?,
    val communityId:String?,
    val inAppNotification:Boolean?

)

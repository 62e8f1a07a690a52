/*
 * Groups one RemoteConfigData value per named setting into a single immutable record, where each
 * property defaults to a fresh RemoteConfigData(), so a RemoteConfig can be built from any subset
 * of arguments, or from none.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class RemoteConfig(
    val onBoard: RemoteConfigData = RemoteConfigData(),
    val chatGpt: RemoteConfigData = RemoteConfigData(),
    val inAppUpdate: RemoteConfigData = RemoteConfigData(),
    val premium: RemoteConfigData = RemoteConfigData(),
    val OnBoarding_Native_H: RemoteConfigData = RemoteConfigData(),
    val OnBoarding_Int_H: RemoteConfigData = RemoteConfigData(),
    val Home_Native_H: RemoteConfigData = RemoteConfigData(),
    val Home_Click_Int_H: RemoteConfigData = RemoteConfigData(),
    val Text_Banner_H: RemoteConfigData = RemoteConfigData(),
    val Text_Card_Interstitial: RemoteConfigData = RemoteConfigData(),
    val Translate_Btn_Int_H: RemoteConfigData = RemoteConfigData(),
    val Text_Result_Native_H: RemoteConfigData = RemoteConfigData(),
    val Text_Backpress_Int_H: RemoteConfigData = RemoteConfigData(),
    val History_Native_H : RemoteConfigData = RemoteConfigData(),
    val Conversation_backpress_Int_H: RemoteConfigData = RemoteConfigData(),
    val Conversation_Banner_H : RemoteConfigData = RemoteConfigData(),
    val Voice_Translate_backpress_Int_H : RemoteConfigData = RemoteConfigData(),
    val Voice_Result_Native_H : RemoteConfigData = RemoteConfigData(),
    val OCR_Native_H: RemoteConfigData = RemoteConfigData(),
    val OCR_Camera_Int: RemoteConfigData = RemoteConfigData(),
    val OCR_backpress_Int: RemoteConfigData = RemoteConfigData(),
    val Dictionary_Banner: RemoteConfigData = RemoteConfigData(),
    val Dictionary_Int: RemoteConfigData = RemoteConfigData(),
    val Dictionary_backpress_Int: RemoteConfigData = RemoteConfigData(),
    val Spell_check_banner: RemoteConfigData = RemoteConfigData(),
    val Spell_check_int: RemoteConfigData = RemoteConfigData(),
    val Spell_check_back_int: RemoteConfigData = RemoteConfigData(),
    val interpreterInterstitial: RemoteConfigData = RemoteConfigData(),
    val interpreterBanner: RemoteConfigData = RemoteConfigData(),
    val exit_native: RemoteConfigData = RemoteConfigData(),
    val app_open: RemoteConfigData = RemoteConfigData(),
)

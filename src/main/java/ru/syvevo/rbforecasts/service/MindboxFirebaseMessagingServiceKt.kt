/*
 * Holds the notification channel id, name and description that are passed to Mindbox for pushes.
 */
package ru.syvevo.rbforecasts.service

const val CHANNEL_ID = "Bookmakerrating.BookmakerratingAndroidAppChannel"
const val CHANNEL_NAME = "Bookmakerrating.BookmakerratingAndroidAppChannelName"
const val CHANNEL_DESCRIPTION = "Bookmakerrating.BookmakerratingAndroidAppDescription"

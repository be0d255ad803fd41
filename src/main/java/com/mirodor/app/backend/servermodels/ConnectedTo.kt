package com.mirodor.app.backend.servermodels

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConnectedTo(val name: String, val photo_url: String?, val user_id : String) : Parcelable

// Stand-in for the video file entry of the com.vincent.filepicker library, which no registry here
// serves: only what the app reads (path, name, duration in ms).
package com.vincent.filepicker.filter.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoFile(var path: String, var name: String, var duration: Long) : Parcelable

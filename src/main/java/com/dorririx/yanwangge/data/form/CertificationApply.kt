/*
 * Collects a name, an identity card number and URLs for both card sides.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an empty form can be filled gradually.
 */
@Parcelize
data class CertificationApply(
    var name: String? = null,
    var identityCard: String? = null,
    var cardPositiveUrl: String? = null,
    var cardBackUrl: String? = null,
) : Parcelable

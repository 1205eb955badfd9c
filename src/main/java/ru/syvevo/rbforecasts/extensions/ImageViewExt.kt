/*
 * Loads remote images into views through Coil. Each function builds an ImageRequest that targets
 * the view and enqueues it asynchronously. URLs for which endsWithSvg is true go to App.svgLoader,
 * and the rest go to the context's default image loader. The variants differ in placeholder,
 * crossfade, size, scale and an Authorization header. For a TextView, the loaded image becomes a
 * compound drawable on the side chosen by one of the private position constants.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import coil.target.Target

import ru.syvevo.rbforecasts.App
import ru.syvevo.rbforecasts.R

// Compound drawable positions for loadImageAsCompoundDrawableForView
private const val LEFT = 0
private const val TOP = 1
private const val RIGHT = 2
private const val BOTTOM = 3

/**
 * One drawable serves as both placeholder and error image, so a failed load leaves the placeholder
 * visible.
 */
fun ImageView.loadImageFromUrlWithPlaceHolder(url: String, placeHolder: Int = R.drawable.rb_logo_big) {
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .placeholder(placeHolder)
        .error(placeHolder)
        .data(url)
        .target(this)
        .build()

    context.imageLoader.enqueue(request)
}

/**
 * The token is sent as the entire Authorization header value, so any scheme prefix must already be
 * part of it. No crossfade or placeholder is set.
 */
fun ImageView.loadImageFromUrlWithAuthHeader(url: String, token: String) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .apply {
                setHeader("Authorization", token)
            }
            .build()
    )
}

/**
 * Width and height are pixel bounds for the decoded image. With the default FIT scale, the image
 * fits inside them and keeps its aspect ratio.
 */
fun ImageView.loadImageFromUrlWithSize(
    url: String,
    width: Int,
    height: Int,
    scale: Scale = Scale.FIT,
) {
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .size(Size(width, height))
        .scale(scale)
        .data(url)
        .target(this)
        .build()

    context.imageLoader.enqueue(request)
}

fun ImageView.loadImageFromUrl(url: String) {
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .data(url)
        .target(this)
        .build()

    context.imageLoader.enqueue(request)
}

fun ImageView.loadWithSvg(url: String) {
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .data(url)
        .target(this)
        .build()

    App.svgLoader.enqueue(request)
}

/**
 * The second crossfade call overrides the first, so the transition lasts crossFadeMillis.
 */
fun ImageView.loadWithSvg(url: String, crossFadeMillis: Int) {
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .crossfade(crossFadeMillis)
        .data(url)
        .target(this)
        .build()

    App.svgLoader.enqueue(request)
}

/**
 * SVG URLs need App.svgLoader; all other URLs use the default loader.
 */
fun ImageView.loadImageOrSvg(url: String) {
    if (url.endsWithSvg()) {
        loadWithSvg(url)
    } else {
        loadImageFromUrl(url)
    }
}

fun ImageView.setDrawableDrawableInt(context: Context, @DrawableRes drawableId: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableId))
}

/**
 * position must be LEFT, TOP, RIGHT or BOTTOM; any other value loads the image but sets nothing.
 * The relative setter treats LEFT and RIGHT as start and end, so they swap sides in right-to-left
 * layouts. A successful load replaces all four compound drawables, which clears any others.
 */
fun TextView.loadImageAsCompoundDrawableForView(url: String, position: Int) {
    val loader = context.imageLoader
    // Both sides are requested at the space_20 dimension, truncated to whole pixels.
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(
            width = context.resources.getDimension(R.dimen.space_20).toInt(),
            height = context.resources.getDimension(R.dimen.space_20).toInt()
        )
        .target(object : Target {
            override fun onError(error: Drawable?) {
                super.onError(error)
            }

            override fun onStart(placeholder: Drawable?) {
                super.onStart(placeholder)
            }

            override fun onSuccess(result: Drawable) {
                super.onSuccess(result)
                when (position) {
                    LEFT -> setCompoundDrawablesRelativeWithIntrinsicBounds(
                        result, null, null, null
                    )
                    TOP -> setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, result, null, null
                    )
                    RIGHT -> setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, result, null
                    )
                    BOTTOM -> setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, result
                    )
                }
            }

        })
        .build()
    // The request is built once and sent to whichever loader matches the URL type.
    when {
        url.endsWithSvg() -> {
            App.svgLoader.enqueue(request)
        }
        else -> {
            loader.enqueue(request)
        }
    }
}

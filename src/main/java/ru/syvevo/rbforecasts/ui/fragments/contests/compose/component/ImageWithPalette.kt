/*
 * Loads an image through Coil with hardware bitmaps disabled, then uses the AndroidX Palette
 * library to pick the image's vibrant color. PaletteImageComponent shows the image and passes that
 * color to an optional callback. PaletteImageWithGradient layers caller content over the image and
 * gives it a gradient that runs from that color down to black. rememberPaletteColor fetches the
 * image without drawing it and returns the color as Compose state. The first two do the palette
 * work in Coil's success listener, and the last does it in a coroutine keyed on the URL.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PaletteImageComponent(
    imageUrl: String,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    onPaletteGenerated: ((Int) -> Unit)? = null
) {
    val vibrantColorState = remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false) // Обязательно для Palette
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onCancel(request: ImageRequest) {}
                override fun onError(request: ImageRequest, result: ErrorResult) {}

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Converts the loaded drawable to a bitmap that Palette can scan; with
                    // hardware disabled it is a software bitmap whose pixels are readable.
                    val bitmap = result.drawable.toBitmap()
                    // This generate call runs asynchronously and hands its result to the lambda; a
                    // null palette updates nothing and skips the callback.
                    Palette.Builder(bitmap).generate { palette ->
                        palette?.let {
                            // Zero comes back when the image has no vibrant swatch, and here it is
                            // still stored and passed to the callback unchanged.
                            val vibrantColor = it.getVibrantColor(0)
                            vibrantColorState.value = vibrantColor
                            onPaletteGenerated?.invoke(vibrantColor)
                        }
                    }
                }
            })
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
    )
}

@Composable
fun PaletteImageWithGradient(
    imageUrl: String,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    gradientContent: @Composable (Brush) -> Unit
) {
    // This remember has no key, so after imageUrl changes, the previous color and gradient stay
    // until the new image's palette arrives.
    val vibrantColorState = remember { mutableStateOf<Color?>(null) }
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the image fill the Box without taking part in its sizing, so the
        // caller's modifier and the gradient content decide the size.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        val bitmap = result.drawable.toBitmap()
                        Palette.Builder(bitmap).generate { palette ->
                            palette?.let {
                                val vibrantColor = it.getVibrantColor(0)
                                vibrantColorState.value = Color(vibrantColor)
                            }
                        }
                    }
                })
                .build(),
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = scale,
        )

        // Рисуем градиент поверх
        vibrantColorState.value?.let { color ->
            val gradientBrush = Brush.verticalGradient(listOf(color, Color.Black))
            // The content is composed only after a palette succeeds; before that, or when loading
            // fails, only the image shows.
            gradientContent(gradientBrush)
        }
    }
}

@Composable
fun rememberPaletteColor(
    imageUrl: String,
    defaultColor: Color = Color.Transparent
): Color {
    // The key on imageUrl resets the color to defaultColor for each new URL instead of keeping the
    // old image's color.
    val colorState = remember(imageUrl) { mutableStateOf(defaultColor) }
    val context = LocalContext.current

    // Each new URL cancels any load still running for the previous one and starts a fresh one.
    LaunchedEffect(imageUrl) {
        // A blank URL keeps defaultColor and makes no request.
        if (imageUrl.isBlank()) return@LaunchedEffect

        withContext(Dispatchers.IO) {
            try {
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .allowHardware(false)
                    .build()

                // execute suspends until Coil produces a success or error result; on error,
                // drawable is the error drawable if one was set.
                val result = Coil.imageLoader(context).execute(request)
                val drawable = result.drawable
                if (drawable != null) {
                    val bitmap = drawable.toBitmap()
                    // The synchronous generate runs on the IO thread here, which keeps the bitmap
                    // scan off the main thread.
                    val palette = Palette.Builder(bitmap).generate()
                    val vibrantColor = palette.getVibrantColor(0)

                    // Zero means no vibrant swatch was found, so a caller's defaultColor, such as
                    // Gray, stays in place for such an image.
                    if (vibrantColor != 0) {
                        colorState.value = Color(vibrantColor)
                    }
                }
            } catch (e: Exception) {
                // При ошибке загрузки остаётся цвет по умолчанию
            }
        }
    }

    // Reading the state during composition makes the caller recompose once the color arrives.
    return colorState.value
}

/*
 * Shows a Compose-drawn bottom sheet that explains how to request the RB contest expert status by
 * email. The fragment only sets the dialog style and hosts a ComposeView. RbExpertInfoSheet builds
 * the content from a title and a close callback that dismisses the fragment. The address in the
 * body text carries a string annotation. A tap on it starts a send-to intent and falls back to the
 * platform URI handler when that launch throws.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.syvevo.rbforecasts.R

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** BottomSheet: как стать экспертом конкурсов РБ. */
class RbExpertInfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to apply to the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.Theme_Material3_Light_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the whole sheet view, so no layout is inflated. The rounded top
        // corners come from the Surface shape below.
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
                        // Because the lambda is keyed on the fragment, it is created once and
                        // reused across recompositions. dismissAllowingStateLoss closes the sheet
                        // even when the tap comes after state was saved, where plain dismiss would
                        // throw.
                        val onDismiss = remember(this@RbExpertInfoBottomSheet) { { dismissAllowingStateLoss() } }

                        RbExpertInfoSheet(
                            "Как стать Экспертом конкурсов РБ?",
                            onDismiss
                        )
                    }
                }
            }
        }
    }
}

/**
 * Nothing here refers to the fragment. Apart from the title, all text is fixed, and closing is
 * left to onClose.
 */
@Composable
fun RbExpertInfoSheet(
    title: String,
    onClose: () -> Unit,
) {
    // The same accent color is used for the email span and the button background.
    val accentColor = Color(0xFF0077EE)
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Аннотированный текст с кликабельным адресом
    val annotated = buildAnnotatedString {
        append("Чтобы получить статус Эксперта конкурсов РБ, напишите нам на электронную почту — ")
        // The annotation is pushed before the style, and pop removes the latest push first, so the
        // tag covers exactly the address characters. With a prefix of N characters, offsets N to N
        // plus the address length minus one return the annotation. Any other offset returns an
        // empty list, and nothing is launched.
        pushStringAnnotation(tag = "email", annotation = "mailto:contests@sports-portal.example")
        pushStyle(SpanStyle(color = accentColor, fontWeight = FontWeight.SemiBold))
        append("contests@sports-portal.example")
        pop(); pop()
        append(".")
    }

    // navigationBarsPadding keeps the button and footnote above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок
        Text(
            text = title,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            lineHeight = 24.sp
        )
        Spacer(Modifier.height(12.dp))

        // Текст с кликом по email: пробуем открыть почтовое приложение и,
        // если оно недоступно, используем системный LocalUriHandler как фолбэк.
        ClickableText(
            text = annotated,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            ),
            onClick = { offset ->
                annotated.getStringAnnotations("email", offset, offset)
                    .firstOrNull()?.let { ann ->
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(ann.item))
                        // The launch throws when no app handles the send-to intent. runCatching
                        // catches that and tries the URI handler, and any failure there is
                        // swallowed too, so a tap never crashes the screen.
                        runCatching { context.startActivity(intent) }
                            .onFailure {
                                // фолбэк — системный обработчик URI (может открыть клиент или ошибку)
                                runCatching { uriHandler.openUri("mailto:contests@sports-portal.example") }
                            }
                    }
            }
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Пожалуйста, обращайтесь, если вы являетесь владельцем ресурса в " +
                    "VK, Telegram, Instagram* или YouTube " +
                    "в сегментах спорт и ставки, с количеством подписчиков от 1 000 и " +
                    "охватом от 400 просмотров.",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Тема письма — «Эксперт конкурсов РБ».",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(20.dp))

        // Кнопка "Ясно"
        Button(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = accentColor,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            Text(
                text = "Ясно",
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.clickable(onClick = onClose)
            )

        }
        Spacer(Modifier.height(8.dp))

        // The footnote matches the asterisk after a platform name in the paragraph above. It is
        // centered and dimmed to 60 percent opacity.
        Text(
            text = "*Компания признана экстремистской организацией и запрещена на территории РФ",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            textAlign = TextAlign.Center
        )
    }
}

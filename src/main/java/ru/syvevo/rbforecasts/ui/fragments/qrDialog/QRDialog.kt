/*
 * Shows a user's id as a QR code and as text, with sale, cancel and copy actions. newInstance
 * stores the id in the fragment arguments, and initView reads it back from there each time it
 * needs it: to build the encoded address, to fill the id label and to copy it. The cancel and copy
 * actions log analytics events through the Metric injected by Koin. The sale action runs the
 * host's onClicked callback and then closes the dialog. onResume sizes and centres the window the
 * same way ExitDialog does.
 */
package ru.syvevo.rbforecasts.ui.fragments.qrDialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.koin.android.ext.android.inject
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogQrBinding
import ru.syvevo.rbforecasts.extensions.copyTextToClipboard

class QRDialog : DialogFragmentBase<DialogQrBinding>() {

    companion object {
        private const val USER_ID = "userId"
        /**
         * Keeping the id in the arguments Bundle, rather than in a field, lets Android restore it
         * when the fragment is recreated.
         */
        fun newInstance(id : String) : QRDialog {
            return QRDialog().apply {
                arguments = Bundle().apply {
                    putString(USER_ID, id)
                }
            }
        }
    }

    override val binding: DialogQrBinding by viewBinding(
        FragmentInflateViewBinder(DialogQrBinding::class.java)::bind
    )

    /**
     * A host-set callback for the sale button that defaults to a no-op. Like other plain fields,
     * it is reset on recreation.
     */
    var onClicked: () -> Unit = {}

    private val dialogWithPercent = 0.8f

    private val metric: Metric by inject()

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val dialogWidth = (screenWidth * dialogWithPercent).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        with(binding) {
            saleBtn.setOnClick {
                onClicked.invoke()
                dismiss()
            }

            cancelBtn.setOnClickListener {
                metric.logEvent(
                    "section_selected",
                    mapOf("sender" to "close")
                )
                dismiss()
            }

            // If the arguments or the id are missing, Kotlin's string concatenation appends the
            // text "null", and that text is what gets encoded.
            imgQR.setImageBitmap(generateQrCode("https://profiles.example/author/" + arguments?.getString(USER_ID)))
            idRbTxt.text = getString(R.string.id_rb_text, arguments?.getString(
                USER_ID))
            copyIdLayout.setOnClickListener {
                metric.logEvent(
                    "copy_code",
                    mapOf("userId" to arguments?.getString(USER_ID).toString())
                )
                // The clipboard copy is skipped when the id is missing, but the toast below is
                // still shown.
                arguments?.getString(USER_ID)?.let { requireContext().copyTextToClipboard(it) }
                Toast.makeText(requireContext(), "Скопировано", Toast.LENGTH_SHORT).show()
            }
        }
    }


        /**
         * Encodes text into a fixed 500 by 500 QR bit matrix with zxing and paints it pixel by
         * pixel: black for set modules, white otherwise. RGB_565 is enough because only two opaque
         * colours are used. The method runs on whatever thread calls it, which is the main thread
         * when called from initView.
         */
        private fun generateQrCode(text: String): Bitmap {
            val width = 500
            val height = 500

            val writer = QRCodeWriter()
            val bitMatrix = writer.encode(
                text,
                BarcodeFormat.QR_CODE,
                width,
                height
            )

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Reading uses BitMatrix get(x, y); writing uses the androidx core-ktx set
                    // operator, which calls setPixel.
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            return bitmap
        }

}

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

/** BottomSheet: как стать экспертом конкурсов РБ. */
class RbExpertInfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Material3_Light_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // Only the top corners are rounded, matching the sheet's upper edge.
                    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
                        // Keyed on the fragment, so recompositions reuse one callback.
                        // dismissAllowingStateLoss does not throw if state was already saved.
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

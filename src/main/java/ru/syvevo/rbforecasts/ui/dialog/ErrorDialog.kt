/*
 * Full-screen dialog for server and connection errors, whose title, message and image are chosen
 * from the ExceptionType in its arguments. The companion keeps a static reference to the live
 * instance: newInstance and onCreate set it, and onDestroy clears it. Callers ask
 * isCancelOperation whether to skip opening a new dialog, and that call also dismisses the dialog
 * once the error is fixed. The reload button calls onRestartListener and then the view model's
 * startReloadData with the error type and origin. The Back key is consumed, so the dialog stays
 * until it is dismissed in code.
 */
package ru.syvevo.rbforecasts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogErrorBinding
import ru.syvevo.rbforecasts.extensions.setOnClickListener

/**
 * Диалог с ошибкой сервера или отсутствия интернета.
 * Открытие и закрытие управляются через методы [isCancelOperation], [isDialogShown], [dismissDialog].
 * Кнопка повтора повторяет запрос.
 */
class ErrorDialog : DialogFragmentBase<DialogErrorBinding>() {

    private var errorMessage: String? = null
    /**
     * The origin passed to the view model on retry. It falls back to DEFAULT when the argument is
     * missing.
     */
    private var from = UIErrorTypeDestination.DEFAULT
    /**
     * SERVER_ERROR selects the server texts, the server image and the reload listener that takes
     * 10_000L. Every other value gets the connection-lost variant.
     */
    private var exceptionType = ExceptionType.ANOTHER
    override val binding: DialogErrorBinding by viewBinding(
        FragmentInflateViewBinder(DialogErrorBinding::class.java)::bind
    )
    val viewModel: ErrorViewModel by viewModel()

    var onRestartListener: (type: ExceptionType) -> Unit = {}

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            // Sets the window's status bar colour to white for this dialog.
            statusBarColor = Color.WHITE
        }

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Блокирует закрытие диалога кнопкой "Назад"
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-registers the instance when the fragment manager recreates it without newInstance, so
        // isDialogShown still reflects the live dialog.
        errorDialog = this

        errorMessage = arguments?.getString(EXTRA_MESSAGE)
        // API 33 and above use the typed getParcelable. Older versions use the deprecated call
        // with a safe cast. Both fall back to ANOTHER when the value is absent.
        exceptionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXCEPTION_TYPE, ExceptionType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(EXCEPTION_TYPE) as? ExceptionType
        } ?: ExceptionType.ANOTHER

        from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(FROM_WHERE, UIErrorTypeDestination::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(FROM_WHERE) as? UIErrorTypeDestination
        } ?: UIErrorTypeDestination.DEFAULT
    }

    override fun initView() {
        // Only SERVER_ERROR gets the server texts. INTERNET_ERROR and any other type take the
        // connection-lost branch here and in the two checks below.
        binding.title.text = if (exceptionType == ExceptionType.SERVER_ERROR) {
            getString(R.string.something_went_wrong)
        } else {
            getString(R.string.connection_lost)
        }

        binding.message.text = if (exceptionType == ExceptionType.SERVER_ERROR) {
            getString(R.string.problems_on_server)
        } else {
            getString(R.string.no_internet_try_again)
        }

        binding.errorImage.setImageResource(
            if (exceptionType == ExceptionType.SERVER_ERROR) {
                R.drawable.img_server_error
            } else {
                R.drawable.img_internet_error
            }
        )
    }

    override fun initListeners() {
        if (exceptionType == ExceptionType.SERVER_ERROR) {
            // The SERVER_ERROR case passes 10_000L to the project's setOnClickListener extension.
            // All other types use the plain form.
            binding.reload.setOnClickListener(10_000L) {
                reloadData()
            }
        } else {
            binding.reload.setOnClickListener {
                reloadData()
            }
        }
    }

    /**
     * Повторяет запрос, завершившийся ошибкой, и сообщает экранам о перезагрузке данных. Диалог
     * закрывается, когда повтор удался ([isCancelOperation] с исправленной ошибкой).
     */
    private fun reloadData() {
        // Listeners are notified before the view model starts the retry.
        onRestartListener(exceptionType)
        viewModel.startReloadData(exceptionType, from)
    }

    override fun onDestroy() {
        // Clearing the reference makes isDialogShown false, so the next unfixed server or internet
        // error can open a new dialog.
        errorDialog = null
        super.onDestroy()
    }

    /**
     * Returns true only when the active network has a cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no context, no active network or no capabilities.
     */
    private fun isConnectedToInternet(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.let { connectivity ->
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            capabilities?.let {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

        } ?: false
    }

    companion object {
        const val TAG = "ErrorDialog"
        private const val EXTRA_MESSAGE = "message"
        private const val FROM_WHERE = "from where"
        private const val EXCEPTION_TYPE = "exception type"
        /**
         * Holds at most one instance. Each newInstance call replaces the earlier reference.
         */
        private var errorDialog: ErrorDialog? = null

        /**
         * The message is stored only when it is non-null. The origin and exception type are stored
         * as Parcelables and read back in onCreate.
         */
        fun newInstance(
            message: String? = null,
            from: UIErrorTypeDestination,
            exceptionType: ExceptionType
        ): ErrorDialog {
            errorDialog = ErrorDialog()
            Bundle().apply {
                message?.let { putString(EXTRA_MESSAGE, it) }
                putParcelable(FROM_WHERE, from)
                putParcelable(EXCEPTION_TYPE, exceptionType)
            }.also {
                errorDialog?.arguments = it
            }

            return errorDialog!!
        }

        fun isDialogShown() = errorDialog != null

        /**
         * A fixed error dismisses the dialog and returns true. An unfixed SERVER_ERROR with no
         * dialog shown returns false, so the caller opens one. An unfixed INTERNET_ERROR while a
         * dialog is shown returns true, and ANOTHER always returns true.
         */
        fun isCancelOperation(error: UiError): Boolean {
            if (error.isErrorFixed) {
                dismissDialog()
                return true
            }

            return isSkipOpeningOfDialog(error.exceptionType) || isDialogShown()
        }

        private fun isSkipOpeningOfDialog(exception: ExceptionType): Boolean {
            // Every type except SERVER_ERROR and INTERNET_ERROR is skipped.
            return exception !in listOf(
                ExceptionType.SERVER_ERROR,
                ExceptionType.INTERNET_ERROR,
            )
        }

        fun dismissDialog() {
            try {
                // dismiss commits a fragment transaction, which can throw once the host has saved
                // its state. The failure is logged rather than thrown, and the static reference
                // stays until onDestroy.
                errorDialog?.dismiss()
            } catch (e: Exception) {
                Log.e("CCC", "dismissDialog error: ${e.localizedMessage}")
            }
        }
    }
}

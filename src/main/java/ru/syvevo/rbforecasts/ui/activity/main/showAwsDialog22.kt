package ru.syvevo.rbforecasts.ui.activity.main

// Errors while loading the dialog model are ignored
private fun showAwsDialog(e: Throwable) = Unit

package ru.syvevo.rbforecasts.appbase.adapter

package ru.syvevo.data.repository

/**
 * Top-level and public, so any file can read this page size.
 */
const val PAGE_SIZE = 10

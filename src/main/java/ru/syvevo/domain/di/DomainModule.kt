/*
 * Koin module that scans the ru.syvevo.domain package for annotated components.
 */
package ru.syvevo.domain.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ru.syvevo.domain")
class DomainModule

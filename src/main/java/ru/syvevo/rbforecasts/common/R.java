package ru.syvevo.rbforecasts.common;

public final class R {
    private R() { }
}

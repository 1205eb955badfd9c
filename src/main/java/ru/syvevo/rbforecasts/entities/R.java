package ru.syvevo.rbforecasts.entities;

public final class R {
    private R() {}

}

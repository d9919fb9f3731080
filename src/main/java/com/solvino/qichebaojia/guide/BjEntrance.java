package com.solvino.qichebaojia.guide;

/**
 * The places in the app where the car-app promotion can be shown.
 */
public enum BjEntrance {
    FIRST, SECOND, THIRD, FOURTH
}

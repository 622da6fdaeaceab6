package com.solvevan.coolncamp.data

/**
 * Host segmentation tag; no screen reads it yet, so its only field may be absent.
 */
data class SegmentationYelloh(
    val libelle: String?
)

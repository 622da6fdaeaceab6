/*
 * Empty FileProvider subclass; all content URI behavior comes from the AndroidX base class.
 */
package com.solvevan.coolncamp.util.camera

import androidx.core.content.FileProvider

class MyFileProvider: FileProvider()

/*
 * Koin definition that creates a CameraHelper with no injected dependencies.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.util.camera.CameraHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraHelperDefinition : (Scope, ParametersHolder) -> CameraHelper {
  /**
   * No scope lookup happens here, so this cannot fail on a missing Koin binding.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CameraHelper(
    
  )
}

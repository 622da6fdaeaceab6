/*
 * Collects each distinct bean definition in the running Koin registry and resolves it by primary
 * type and qualifier, failing on any that cannot be built. The HomeViewModel check keeps an empty
 * registry from passing with nothing resolved.
 */
package com.solvevan.coolncamp

import com.solvevan.coolncamp.views.home.HomeViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent.getKoin

/** The Koin graph the Application starts: every definition of appModules() resolves. */
class ModulesTest : AppTest() {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val definitions = getKoin().instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.any { it.primaryType == HomeViewModel::class })
        definitions.forEach { definition ->
            assertNotNull(definition.toString(), getKoin().get<Any>(definition.primaryType, definition.qualifier))
        }
    }
}

/*
 * Holds one shared SLF4J logger, named after this class, for the library's code.
 */
package org.solrozo.cgl.impl

import groovy.transform.CompileStatic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@CompileStatic
final class CommonGroovyLibrary {
    static final Logger LOGGER = LoggerFactory.getLogger(CommonGroovyLibrary)
}

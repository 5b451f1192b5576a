/*
 * Script whose only action, when run, is logging an info message through CommonGroovyLibrary's
 * shared logger.
 */
package org.solrozo.cgl.impl.quilt

import org.solrozo.cgl.impl.CommonGroovyLibrary

CommonGroovyLibrary.LOGGER.info("CGL Quilt initialised")

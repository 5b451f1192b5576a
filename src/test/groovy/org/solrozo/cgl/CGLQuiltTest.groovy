/*
 * Checks that running CGLQuilt writes its start-up line to standard error by capturing System.err
 * in memory during the call.
 */
package org.solrozo.cgl

import org.junit.jupiter.api.Test
import org.solrozo.cgl.impl.quilt.CGLQuilt

class CGLQuiltTest {
    @Test
    void startLogsItsLine() {
        PrintStream err = System.err
        ByteArrayOutputStream out = new ByteArrayOutputStream()
        System.err = new PrintStream(out, true)
        try {
            new CGLQuilt().run()
        } finally {
            System.err = err
        }
        assert out.toString().contains('CGL Quilt initialised')
    }
}

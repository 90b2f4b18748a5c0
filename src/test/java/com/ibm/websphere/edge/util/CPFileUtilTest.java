/*
 * Checks CPFileUtil.updateConfig against a real ibmproxy.conf under the environment's root
 * directory. One test writes a small config and compares every line afterwards; the other deletes
 * the file and expects failure. Both tests use the one CONFIG path, so the second test's delete
 * also removes what the first wrote.
 */
package com.ibm.websphere.edge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class CPFileUtilTest {

    static final File CONFIG = new File(CPEnvironmentHelper.getRootDirectory() + "/etc/" + CPEnvironmentHelper.getLocaleString() + "/ibmproxy.conf");

    @Test
    public void updateConfigReplacesThePortAndInsertsTheRulesAfterTheMarkerLine() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // Rules already below the marker line must end up below the newly inserted rule.
        Files.write(CONFIG.toPath(), Arrays.asList("Hostname localhost", "Port 80", "# *** START NEW MAPPING RULES SECTION ***", "Pass /a/* /b/*", "Pass /c/* /d/*"));

        assertTrue(CPFileUtil.updateConfig("9090", "Proxy /* http://foo.net/*"));
        // Only the Port line changes, from 80 to 9090; a blank line and then the new rule follow
        // the marker, ahead of the existing Pass rules.
        assertEquals(Arrays.asList("Hostname localhost", "Port 9090", "# *** START NEW MAPPING RULES SECTION ***", "", "Proxy /* http://foo.net/*", "Pass /a/* /b/*", "Pass /c/* /d/*"),
                        Files.readAllLines(CONFIG.toPath()));
    }

    @Test
    public void updateConfigFailsAndWritesNothingWithoutTheConfigFile() {
        CONFIG.delete();

        assertFalse(CPFileUtil.updateConfig("9090", "Proxy /* http://foo.net/*"));
        // A failed update must not create the missing file.
        assertFalse(CONFIG.exists());
    }
}

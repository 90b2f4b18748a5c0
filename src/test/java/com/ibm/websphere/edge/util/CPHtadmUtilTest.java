/*
 * Checks CPHtadmUtil.createUser against a real webadmin.passwd under the environment's root
 * directory: it adds one user, then refuses the same ID.
 */
package com.ibm.websphere.edge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class CPHtadmUtilTest {

    @Test
    public void createUserAddsANewUserAndRefusesItAgain() throws Exception {
        File passwd = new File(CPEnvironmentHelper.getRootDirectory() + "/server_root/protect/webadmin.passwd");
        passwd.getParentFile().mkdirs();
        // The file starts empty, so the line count below counts only what createUser wrote.
        Files.write(passwd.toPath(), new byte[0]);

        assertTrue(CPHtadmUtil.createUser("alice", "secret", "Alice Example"));
        // The same ID is refused even with a different password and name, and the file is left
        // unchanged.
        assertFalse(CPHtadmUtil.createUser("alice", "other", "Alice Again"));

        List<String> lines = Files.readAllLines(passwd.toPath());
        assertEquals(1, lines.size());
        // Only the ID prefix and the name suffix are compared; the field between them is left
        // unchecked.
        assertTrue(lines.get(0), lines.get(0).startsWith("alice:") && lines.get(0).endsWith(":Alice Example"));
    }
}

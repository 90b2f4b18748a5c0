package com.ibm.websphere.edge.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class WindowsRegistryUtilTest {

    @Test
    public void mainPrintsTheMainDirectoryFromTheRegistry() throws Exception {
        ProcessBuilder java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", WindowsRegistryUtil.class.getName());
        java.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        java.redirectErrorStream(true);
        Process process = java.start();

        String output = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        // the value in stubs/registry.reg, with its registry escaping
        assertEquals("Main Directory value=C:\\\\Program Files\\\\Proxy\\\\cp", output);
    }
}

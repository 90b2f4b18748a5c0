package com.ibm.websphere.edge.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class WindowsRegistryUtilTest {

    @Test
    public void mainPrintsTheMainDirectoryFromTheRegistry() throws Exception {
        // the value in stubs/registry.reg, with its registry escaping
        String expected = "Main Directory value=C:\\\\Program Files\\\\Proxy\\\\cp";
        assertEquals(expected, run(new File("."), WindowsRegistryUtil.class.getName()));

        // on Windows the export file goes to the working directory, whose path may hold spaces
        File directory = new File("target/temp with spaces");
        directory.mkdirs();
        assertEquals(expected, run(directory, WindowsRegistryUtilTest.class.getName()));
    }

    static String run(File directory, String mainClass) throws Exception {
        String classPath = new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/test-classes").getAbsolutePath();
        // Runs in a separate JVM, because os.name must be changed before that JVM starts any
        // process.
        ProcessBuilder java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, mainClass);
        // Commands in stubs are found before any command of the same name on the system PATH.
        java.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        java.directory(directory);
        // Stderr is merged so any error text shows up in the compared output.
        java.redirectErrorStream(true);
        Process process = java.start();

        // All output is read before waitFor, so a full pipe cannot block the child.
        String output = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return output;
    }

    /**
     * Runs WindowsRegistryUtil as on Windows. The JVM reads os.name once for starting
     * processes, so one is started before os.name is set.
     */
    public static void main(String[] args) throws Exception {
        new ProcessBuilder("true").start().waitFor();
        System.setProperty("os.name", "Windows 10");
        WindowsRegistryUtil.main(args);
    }
}

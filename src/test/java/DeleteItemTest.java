/*
 * Runs Main against a MercariApi stub holding m1 and m2, checking captured output and each item's
 * stored status. Each test gets a fresh server and sets the mercari.api property to its address;
 * afterward output is restored and the server stopped.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.*;

public class DeleteItemTest {

    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    MercariApi api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back on the next line.
        api = new MercariApi(0, "tok", "gtok", "m1", "m2");
        System.setProperty("mercari.api", "http://127.0.0.1:" + api.server.getAddress().getPort());
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void stop() {
        System.setOut(stdout);
        api.server.stop(0);
    }

    @Test
    public void cancelsOneItem() throws Exception {
        Main.main(new String[] {"m1", "tok", "gtok"});
        assertTrue(out.toString("UTF-8").contains("Delete Succeeded"));
        assertEquals("cancel", api.items.get("m1"));
        assertEquals("on_sale", api.items.get("m2"));
    }

    @Test
    public void refusedRequestChangesNoItem() throws Exception {
        Main.main(new String[] {"m1", "bad", "gtok"});
        assertTrue(out.toString("UTF-8").contains("401\n削除できませんでした"));
        assertEquals("on_sale", api.items.get("m1"));
    }

    @Test
    public void unreachableServerThrowsNothing() {
        // Stopping the server first checks that Main returns without throwing when nothing
        // listens.
        api.server.stop(0);
        Main.main(new String[] {"m1", "tok", "gtok"});
    }
}

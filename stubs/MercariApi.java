// Stand-in for the marketplace API server, which cannot be reached from here.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves only /items/update_status on localhost, answering 401 for wrong tokens, 404 for unknown
 * ids, else storing the status and returning 200.
 */
public class MercariApi {

    final Map<String, String> items = new ConcurrentHashMap<>();
    final HttpServer server;

    MercariApi(int port, String access_token, String global_access_token, String... item_ids) throws Exception {
        for(String id : item_ids) items.put(id, "on_sale");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/items/update_status", ex -> {
            Map<String, String> form = new HashMap<>();
            String s = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes());
            for(String pair : s.split("&")) form.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            String id = form.get("item_id");
            int code = !access_token.equals(form.get("_access_token")) || !global_access_token.equals(form.get("_global_access_token")) ? 401
                : !items.containsKey(id) ? 404 : 200;
            if(code == 200) items.put(id, form.get("status"));
            System.out.println(code + " " + id + " " + items.get(id));
            ex.sendResponseHeaders(code, 0);
            ex.getResponseBody().write(("{\"result\":" + code + "}").getBytes());
            ex.close();
        });
        server.start();
    }

    public static void main(String[] args) throws Exception {
        new MercariApi(Integer.parseInt(args[0]), args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
    }
}

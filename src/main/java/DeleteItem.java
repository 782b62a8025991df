import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DeleteItem {

    /**
     * The constructor does the whole job: it sends one POST that sets the given item's status to
     * cancel, then prints the outcome. Both tokens travel as query parameters rather than in the
     * body.
     */
    DeleteItem(String mercari_id, String access_token, String global_access_token) {
        HttpURLConnection con = null;
        DataOutputStream os = null;
        String result = "";

        try{
            System.out.println("--------------");
            // The base URL can be overridden with the mercari.api system property. Without it, the
            // default host is used.
            String urlc = System.getProperty("mercari.api", "https://api.mercari.jp") + "/items/update_status?_global_access_token=" + global_access_token + "&_access_token=" + access_token;
            // Log the endpoint without the access tokens
            System.out.println("https://api.mercari.jp/items/update_status?_global_access_token=***&_access_token=***");
            URL url = new URL(urlc);
            con = (HttpURLConnection)url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            // The Host header stays fixed even when the base URL is overridden.
            con.setRequestProperty("HOST", "api.mercari.jp");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("Accept-Language","ja-ja");
            con.setRequestProperty("Connection","Keep-alive");
            con.setRequestProperty("Accept", "application/json");
            con.setRequestProperty("User-Agent","Mercari_r/2501 (iPhone OS 10.2.1; ja-JP; iPhone9,1)");
            con.setRequestProperty("X-APP-VERSION", "2501");
            con.setRequestProperty("Content-Length", "34");
            con.setRequestProperty("X-PLATFORM", "ios");
            // Form-encoded body, for example item_id=m123&status=cancel for an id of m123.
            String data = "item_id=" + mercari_id + "&status=cancel";
            os = new DataOutputStream(con.getOutputStream());
            os.writeBytes(data);
            // The body is finished before getResponseCode, which sends the request and waits for
            // the status.
            os.close();
            // Any status other than 200, including other 2xx codes, counts as failure. The code is
            // printed first, then the failure message.
            if(con.getResponseCode() != 200){
                System.out.println(con.getResponseCode());
                result = "削除できませんでした";
            }
            else {
                result = "Delete Succeeded";
            }
            System.out.print(result);
        }
        catch(Exception e){
            // Errors are only printed and the constructor returns normally, so callers cannot tell
            // failure from success.
            e.printStackTrace();
        }
        finally{
            // Runs on both the success and the exception path, releasing the connection.
            if(con != null) con.disconnect();
        }
    }
}

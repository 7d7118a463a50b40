// Throw-away check of the back-end stand-in under Robolectric (deleted before hand-off).
package stand.backend;

import com.elsavo.sdk.common.models.experience.response.Handbook;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScratchServerTest {
    @Test
    public void serves() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            String token = server.signIn().getAccess_token();
            OkHttpClient client = new OkHttpClient();
            try (Response r = client.newCall(new Request.Builder().url(server.baseUrl() + "property/handbook/100").header("Authorization", "Bearer " + token).build()).execute()) {
                Handbook h = new com.google.gson.Gson().fromJson(r.body().string(), Handbook.class);
                assertEquals(3, h.getPages().size());
            }
            try (Response r = client.newCall(new Request.Builder().url(server.baseUrl() + "images/x.png").build()).execute()) {
                assertEquals("image/png", r.header("Content-Type"));
            }
            assertTrue(server.requests().size() == 2);
            System.out.println("SCRATCH OK " + server.baseUrl());
        } finally {
            server.stop();
        }
    }
}

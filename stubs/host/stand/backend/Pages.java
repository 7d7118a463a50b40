// Stands in for the web pages the app loads (test scope, loopback only): the connectivity probe,
// the store page whose version the update check reads, the help, privacy and transit pages, the
// health-screening form, the service portal and the images the app's data points at. Small plain
// HTML; the screening form records its result on the stand-in back end.
package stand.backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class Pages {

    private final Backend backend;

    Pages(Backend backend) {
        this.backend = backend;
    }

    /** GET /generate_204: what the app's connectivity probe expects (204, empty body). */
    Call.Reply probe(Call c) {
        Call.Reply r = new Call.Reply(204, null, new byte[0]);
        // The JDK server sends no length with a 204; the probe reads the length and wants 0.
        r.headers.put("Content-Length", "0");
        return r;
    }

    /** GET /store/apps/details?id=PACKAGE: the store page; the update check reads the last ".version" element. */
    Call.Reply store(Call c) {
        String id = esc(c.q("id"));
        return Call.Reply.html(200, page("Store", "<h1>" + id + "</h1><div class=\"details\"><span>Current version</span>"
                + "<div class=\"version\">" + esc(backend.storeVersion) + "</div></div>"));
    }

    /** GET /help, /privacy, /transit: the plain pages of R.string.help_url, privacy_url and transit_url. */
    Call.Reply info(Call c, String title, String text) {
        return Call.Reply.html(200, page(title, "<h1>" + title + "</h1><p>" + text + "</p>"));
    }

    /**
     * GET the assessment URL (…/assessment/form, or the root with formKey):
     * ?formKey=&stateCode=&countryCode=&authToken=&personId=&callback=true. The page offers two
     * answers; each is a link to …/assessment/form/submit, which records it.
     */
    Call.Reply screeningForm(Call c) {
        String personId = screeningPerson(c);
        StringBuilder base = new StringBuilder("/assessment/form/submit?authToken=").append(enc(c.q("authToken")))
                .append("&personId=").append(enc(personId)).append("&formKey=").append(enc(c.q("formKey")))
                .append("&callback=").append(enc(c.q("callback")));
        return Call.Reply.html(200, page("Health screening",
                "<h1>Health screening</h1><p>For " + esc(Backend.fullName(backend.directoryPerson(personId))) + "</p>"
                        + "<p>Have you had any symptoms in the last 14 days?</p>"
                        + "<a id=\"pass\" href=\"" + base + "&result=PASS\">No, none</a> "
                        + "<a id=\"fail\" href=\"" + base + "&result=FAIL\">Yes</a> "
                        + "<button id=\"close\" onclick=\"JSInterface.close()\">Close</button>"));
    }

    /**
     * GET …/assessment/form/submit: records the answer for the person, then hands it to the app
     * through the page's JavaScript interface (JSInterface.screeningCompleted) when callback=true.
     */
    Call.Reply screeningSubmit(Call c) {
        String personId = screeningPerson(c);
        String result = "PASS".equalsIgnoreCase(c.q("result")) ? "PASS" : "FAIL";
        backend.recordAssessment(personId, result, c.q("formKey"));
        String script = "true".equalsIgnoreCase(c.q("callback"))
                ? "<script>JSInterface.screeningCompleted('" + result + "');</script>" : "";
        return Call.Reply.html(200, page("Screening complete",
                "<h1 id=\"result\" data-js-call=\"screeningCompleted\" data-js-arg=\"" + result + "\">" + result + "</h1>" + script));
    }

    private String screeningPerson(Call c) {
        String signedIn = backend.signIn.personOf(c.q("authToken"), SignIn.V1);
        if (signedIn == null) throw new Call.Refusal(401, page("Sign in", "<h1>Not signed in</h1>"), "text/html; charset=utf-8");
        String personId = Backend.isBlank(c.q("personId")) || "null".equals(c.q("personId")) ? signedIn : c.q("personId");
        if (!backend.household(signedIn).contains(personId)) {
            throw new Call.Refusal(403, page("Screening", "<h1>Not your household's person</h1>"), "text/html; charset=utf-8");
        }
        return personId;
    }

    /**
     * GET the service portal (V4Requester.servicePortalBaseUri?returnUrl=…): the page named by
     * returnUrl; the app sends its access token in the Authorization header.
     */
    Call.Reply portal(Call c) {
        String auth = c.header("Authorization");
        String token = auth == null ? null : auth.replaceFirst("^(?i)bearer\\s+", "").trim();
        if (backend.signIn.personOf(token, SignIn.V1) == null) {
            return Call.Reply.html(401, page("Service portal", "<h1>Sign in to the service portal</h1>"));
        }
        return portalPage(c.q("returnUrl"));
    }

    /**
     * GET the portal's sign-in page (…/portal/login): with username and password (sent as headers
     * by the app) it shows the page named by Returnurl, else the sign-in form.
     */
    Call.Reply portalLogin(Call c) {
        if (Backend.isBlank(c.header("username")) || Backend.isBlank(c.header("password"))) {
            return Call.Reply.html(200, page("Service portal", "<h1>Sign in to the service portal</h1>"
                    + "<form method=\"get\"><input name=\"username\"><input name=\"password\" type=\"password\"></form>"));
        }
        return portalPage(c.header("Returnurl"));
    }

    private Call.Reply portalPage(String target) {
        String title = target == null ? "Service portal" : target.contains("authorizationlists") ? "Approve service requests"
                : target.contains("VisitSearch") ? "Visitors" : target.contains("ResourceReservations") ? "Reservations" : "Service portal";
        return Call.Reply.html(200, page(title, "<h1 id=\"title\">" + title + "</h1><p id=\"page\">" + esc(target) + "</p>"));
    }

    /** GET /images/NAME.png: a small solid square whose colour comes from the name, so each image shows and differs. */
    Call.Reply image(Call c) {
        int hash = c.path.hashCode();
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.8f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Call.Reply(200, "image/png", out.toByteArray());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}

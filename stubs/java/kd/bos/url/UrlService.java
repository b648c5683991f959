package kd.bos.url;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the platform's address, from the setting kd.domain.url.
public class UrlService {
    public static String getDomainContextUrl() {
        return System.getProperty("kd.domain.url", "http://localhost:8080/ierp");
    }
}

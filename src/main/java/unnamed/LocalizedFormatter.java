package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class LocalizedFormatter extends MessageTemplate {

  public LocalizedFormatter(String name, String prefix, String suffix, Object[] replace) throws NullPointerException, UnsupportedEncodingException {
    super(name, prefix, suffix, replace);
  }

  public LocalizedFormatter(String name, String prefix, String suffix) throws NullPointerException, UnsupportedEncodingException {
    super(name, prefix, suffix);
  }

  public LocalizedFormatter(String name, String suffix) {
    super(name, suffix);
  }


  public String formatMessage(Locale locale){
    return format(null,locale,null);
  }
}

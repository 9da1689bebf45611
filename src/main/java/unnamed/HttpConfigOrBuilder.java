package unnamed;

import com.google.api.HttpRule;

import java.util.List;

/**
 * Read accessors for the HttpRule list and the fully-decode-reserved flag.
 */
public interface HttpConfigOrBuilder extends dv2 {

  List<HttpRule>
      getRulesList();

  HttpRule getRules(int index);

  int getRulesCount();

  boolean getFullyDecodeReserved();
}

/*
 * Wraps a non-null list of LogRequest objects as a LogRequestBatch whose equality, hash and text
 * form all derive from that list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {
  public final List<LogRequest> logRequests;

  public BatchedLogRequest(List<LogRequest> logRequests) {
    // Rejected up front because equals, hashCode and toString all dereference the list.
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  /** The batched log requests. */
  @Override
  @LogEventAnnotation.Field(name = "logRequest")
  @NonNull
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LogRequestBatch qualifies and is compared through getLogRequests, so batches holding
    // equal lists are equal.
    if (o instanceof LogRequestBatch) {
      LogRequestBatch that = (LogRequestBatch) o;
      return logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return logRequests.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}

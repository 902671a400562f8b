package NetworkObject;

import java.io.Serializable;

/**
 * Every class should have serialVersionUID computed with 'serialver' or be declared
 * as serializable, so can be sent over the netwrok using the connection.
 * 
 */
public interface NetworkObject_2 extends Serializable {
	
}

/*
 * Plain holder for one customer_last_login row: id, email, mobile number, keystore, names and
 * category, all as strings.
 */
package app.data.local;

public class CustomerLastLogin {
    public String customerId;
    public String email;
    public String primaryMobileNo;
    public String keystore;
    public String firstname;
    public String lastName;
    public String customerCategory;


    /**
     * Argument order differs from field order: customerCategory comes fifth, before firstname and
     * lastName.
     */
    public CustomerLastLogin(String customerId,String email,String primaryMobileNo,String keystore,String customerCategory,String firstname,String lastName){
        this.customerId=customerId;
        this.email=email;
        this.primaryMobileNo=primaryMobileNo;
        this.keystore=keystore;
        this.customerCategory=customerCategory;
        this.firstname=firstname;
        this.lastName=lastName;
    }
}

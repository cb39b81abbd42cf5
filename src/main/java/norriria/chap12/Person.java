/*
 * Plain mutable holder for one address-book entry: a numeric group plus five text fields, each
 * read and written through its own getter and setter with no checks or conversion.
 */
package norriria.chap12;

/**
 * One entry of an address book, as filled by AddressBookHandler.
 */
public class Person {

    /**
     * group is an int, so it reads 0 until setGroup is called, while the string fields read null
     * until set.
     */
    private int group;
    private String name;
    private String email;
    private String phone;
    private String addr;
    private String memo;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

/**
 * Needs exactly three arguments, else prints usage; then builds a DeleteItem from them.
 */
public class Main {

    public static void main(String[] args) {
        if(args.length != 3){
            System.out.println("usage: Main <item_id> <access_token> <global_access_token>");
            return;
        }
        new DeleteItem(args[0], args[1], args[2]);
    }
}

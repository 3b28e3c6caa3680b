#!/bin/bash
# Checks what the start prints for typed words
p=0 f=0
t() {
  o=$(echo "$1" | java -cp stubs/target/classes:target/RandomGift-1.0.jar org.bukkit.Server $2 2>&1)
  if grep -Pzq "$3" <<< "$o"; then ((++p)); else ((++f)); echo "FAIL: $1"; echo "$o"; fi
}
u="RandomGift.Use RandomGift.Emerald.Use"
t /gift "" "is on :\)\nSteve holds \[\]\n.*is off\.\."
t "/gift /gift wait 35999 /gift wait 1 /gift" "$u" "(?s)HEART.*Gifts!.*e1800..?c sec.*e1..?c sec.*HEART.*Gifts!.*holds \[(It[^]]*\](, )?){2}\]"
t "click AIR RIGHT_CLICK_AIR click STONE RIGHT_CLICK_BLOCK click EMERALD_BLOCK RIGHT_CLICK_BLOCK wait 2 explode STONE wait 1" "$u" "on :\)\n.*ORB_PICKUP\nbreaks: \[\]\n.*HEART.*\n.*Gifts!"
t "place TNT place STONE explode STONE open" "" "PRIMED_TNT.*x=0.5, y=64.5, z=0.5\nblock: AIR\nblock: STONE\nbreaks: \[\]\nSteve holds"
echo "$p passed, $f failed"
[ $f = 0 ]
